/*
 * Calls the diary view model's onRefresh each time it is invoked.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import app.diary.viewmodel.DiaryViewModel

class RefreshAction(private val receiver: DiaryViewModel) : Function0<Unit> {

    override fun invoke() {
        (receiver::onRefresh)()
    }

}
