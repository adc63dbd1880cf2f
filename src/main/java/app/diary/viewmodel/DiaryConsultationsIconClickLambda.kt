/*
 * Handles a consultations icon tap by having the view model open this consultation's chat, tagged
 * with the icon source.
 */
package app.diary.viewmodel

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

class DiaryConsultationsIconClickLambda(
    private val viewModel: DiaryViewModel,
    private val consultationId: String
) {
    suspend fun invoke() {
            viewModel.openIntercomOrFakeChat(
                consultationId,
                ConsultationSource.Icon
            )
        }
}
