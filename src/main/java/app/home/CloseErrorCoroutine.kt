package app.home

import app.state.ConsultationChatStatus

// Body of the coroutine started by HomeViewModel.closeError().
internal class CloseErrorCoroutine(private val homeViewModel: HomeViewModel) {

    suspend operator fun invoke() {
        // send suspends until the status channel can take the value.
        homeViewModel.statusEvents.send(ConsultationChatStatus.NoError)
    }
}
