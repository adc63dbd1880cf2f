/*
 * Turns a FormattedTextApiModel into a FormattedText: its type goes through the toArticleBlockType
 * extension, and its content is copied unchanged.
 */
package learn.search.mapping

import mapping.Mapper
import app.mapper2.toArticleBlockType
import app.search.FormattedText
import com.veltelio.uniwell.data.api.models.learn.search.FormattedTextApiModel

class FormattedTextApiMapper : Mapper<FormattedTextApiModel, FormattedText>() {

    override fun map(from: FormattedTextApiModel) = with(from) {
        FormattedText(
            type = type.toArticleBlockType(),
            content = content,
        )
    }
}
