// Stand-in: Iterable Android SDK (not served by Maven Central): the campaign a click is attributed to.
package com.iterable.iterableapi

class IterableAttributionInfo(val campaignId: Int, val templateId: Int, val messageId: String)
