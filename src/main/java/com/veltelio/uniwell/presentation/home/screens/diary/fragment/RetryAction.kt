/*
 * Calls the diary view model's refreshDiary, the same call the snackbar's retry action makes.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import app.diary.viewmodel.DiaryViewModel

class RetryAction(private val receiver: DiaryViewModel) : Function0<Unit> {

    override fun invoke() {
        (receiver::refreshDiary)()
    }

}
