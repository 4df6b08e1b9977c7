/*
 * Orders attachments for display by kind. Each attachment name is mapped to a Type, and the Type
 * to a fixed rank. The list is then sorted by rank, then by newest incomingDate, then by name.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers

import pl.wp.data.message.mappers.AttachmentNameToTypeMapper
import pl.wp.domain.data.model.Attachment.Type
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment

class AttachmentSorter internal constructor(private val typeMapper: AttachmentNameToTypeMapper){
    /**
     * A lower rank sorts earlier, so a PDF (0) comes before a SHEET (2), which comes before an
     * IMAGE (9).
     */
    private val typeOrder = mapOf(
        Type.PDF to 0,
        Type.DOCUMENT to 1,
        Type.SHEET to 2,
        Type.PRESENTATION to 3,
        Type.VIDEO to 4,
        Type.AUDIO to 5,
        Type.ARCHIVE to 6,
        Type.OTHER to 7,
        Type.TEXT to 8,
        Type.IMAGE to 9
    )

    /**
     * Returns Int.MAX_VALUE when the name is null, the mapper returns null, or the Type has no
     * rank, which puts such attachments after every ranked one.
     */
    fun getTypeIndex(attachment: Attachment): Int {
        val attachmentName = attachment.name
        return if (attachmentName != null) {
            val mappedType = typeMapper.map(attachmentName)
            if (mappedType != null) {
                typeOrder[mappedType] ?: Int.MAX_VALUE
            } else {
                Int.MAX_VALUE
            }
        } else {
            Int.MAX_VALUE
        }
    }

    fun sortByType(attachments: List<Attachment>): List<Attachment> {
        // Each rank is computed once per attachment and paired with it, so the mapper is not
        // called again on every comparison; sortedWith is stable, so full ties keep their input
        // order.
        return attachments
            .map { attachment -> getTypeIndex(attachment) to attachment }
            .sortedWith(
                compareBy<Pair<Int, Attachment>> { it.first }
                    .thenByDescending { it.second.incomingDate }
                    .thenBy { it.second.name }
            )
            .map { it.second }
    }
}
