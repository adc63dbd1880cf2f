/*
 * Parcelable sealed hierarchy describing which error the sheet shows; consultation errors carry
 * their consultation source.
 */
package com.veltelio.uniwell.presentation.error.models

import android.os.Parcelable

import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource

import kotlinx.parcelize.Parcelize

sealed class ErrorModel : Parcelable {

    @Parcelize
    data class ConsultationError(val source: ConsultationSource) : ErrorModel()
}
