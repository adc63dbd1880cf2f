/*
 * Copies the entity id of a metadata JSON model into BottomButton.Metadata. Only that id is
 * carried over.
 */
package app.learn.mapper2

import mapping.Mapper
import com.veltelio.uniwell.data.learn.slides.buttons.MetadataJsonModel
import quiz2.BottomButton

class MetadataMapper : Mapper<MetadataJsonModel, BottomButton.Metadata>() {
    override fun map(from: MetadataJsonModel): BottomButton.Metadata {
        return BottomButton.Metadata(
            entityId = from.entityId
        )
    }
}
