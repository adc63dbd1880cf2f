package fakechat

/** The fake chat's screen content under the name the chat callbacks use. */
typealias FakeChatData = FakeChatScreenData
