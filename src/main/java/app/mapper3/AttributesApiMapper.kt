package app.mapper3

import mapping.Mapper
import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel
import com.google.android.gms.internal.play_billing.p_2

class AttributesApiMapper : Mapper<AttributesApiModel, p_2>() {
    override fun map(source: AttributesApiModel): p_2 {
        return mapAttributes(source)
    }

    fun mapAttributes(articleAttributes: AttributesApiModel): p_2 {
        // href is written to field a and title to field b on a new instance.
        return p_2().apply {
            a = articleAttributes.href
            b = articleAttributes.title
        }
    }
}
