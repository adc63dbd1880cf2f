/*
 * Builds the course feedback API model from a generic OptionalFields holder whose fields carry the
 * answers. number is the rating, and enabled/text, visible/subtitle and selected/tag are the easy
 * shop, receipt mistake and taste answer-and-comment pairs.
 */
package app.mapper3

import mapping.Mapper
import app.model2.OptionalFields
import com.veltelio.uniwell.data.api.models.feedback.CourseFeedbackApiModel

class CourseFeedbackMapper : Mapper<Any?, CourseFeedbackApiModel>() {
    override fun map(source: Any?): CourseFeedbackApiModel {
        return with(source as OptionalFields) {
            CourseFeedbackApiModel(
                rating = number,
                easyShop = enabled,
                easyShopComment = text,
                mistakeInReceipt = visible,
                mistakeInReceiptComment = subtitle,
                likeTaste = selected,
                likeTasteComment = tag
            )
        }
    }
}
