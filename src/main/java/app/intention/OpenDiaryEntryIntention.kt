/*
 * Deep-link destination holding a diary AlteTor, which defaults to AlteTor.Unknown when omitted.
 */
package app.intention

import app.deeplink.DeepLinkDestination
import com.veltelio.uniwell.core.common.domain.models.AlteTor

class OpenDiaryEntryIntention(val diaryAlteTor: AlteTor = AlteTor.Unknown) : DeepLinkDestination
