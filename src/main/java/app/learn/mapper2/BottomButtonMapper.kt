/*
 * Copies the lesson id and slide id of a bottom button's API data into BottomButton.Data
 * unchanged.
 */
package app.learn.mapper2

import mapping.Mapper
import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel
import quiz2.BottomButton

class BottomButtonMapper : Mapper<BottomButtonJsonModel.DataApiModel, BottomButton.Data>() {
    override fun map(from: BottomButtonJsonModel.DataApiModel): BottomButton.Data {
        return BottomButton.Data(lessonId = from.lessonId, slideId = from.slideId)
    }
}
