package com.veltelio.uniwell.data.article

import i.m.a.a0.b
import i.m.a.m_2
import i.m.a.p_2
import i.m.a.t
import i.m.a.x

/**
 * Both href and title are required; a missing key or a JSON null for either throws.
 */
class ArticleContentJsonModel_AttributesJsonAdapter(moshi: x) :
    m_2<ArticleContentJsonModel.Attributes>() {
    val options: p_2.a = p_2.a.a("href", "title")

    /**
     * One String adapter serves both href and title, so both follow the same string rules.
     */
    val stringAdapter: m_2<String> = moshi.d(String::class.java, emptySet(), "href")

    override fun toString(): String = buildString(
        56) {
        append("GeneratedJsonAdapter(").append("ArticleContentJsonModel.Attributes")
            .append(')')
    }

    override fun a(reader: p_2): ArticleContentJsonModel.Attributes {
        var href: String? = null
        var title: String? = null

        reader.b()
        // Keys may come in any order, and a repeated key keeps its last value.
        while (reader.h()) {
            when (reader.A(options)) {
                0 -> href = stringAdapter.a(reader) ?: throw b.k("href", "href", reader)
                1 -> title = stringAdapter.a(reader) ?: throw b.k("title", "title", reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.D()
                    reader.E()
                }
            }
        }
        // Missing-field errors are raised after the closing brace is consumed.
        reader.f()
        return ArticleContentJsonModel.Attributes(
            href = href ?: throw b.e("href", "href", reader),
            title = title ?: throw b.e("title", "title", reader)
        )
    }

    override fun d(writer: t, value: ArticleContentJsonModel.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("href")
        stringAdapter.d(writer, value.href)
        writer.j("title")
        stringAdapter.d(writer, value.title)
        writer.g()
    }
}
