package app.mapper3

import mapping.Mapper
import app.model2.FlagPair
import com.veltelio.uniwell.data.api.models.profile.WeightPreferencesApiModel

/**
 * [Mapper] used for creating from [WeightPreferencesApiModel] into [FlagPair]
 */
class WeightPreferencesMapper : Mapper<WeightPreferencesApiModel, FlagPair>() {

    /**
     * needChangeEatingGroup becomes firstFlag and showChangeEatingGroupPopup becomes
     * secondFlag. Swapping them silently inverts behaviour.
     */
    override fun map(from: WeightPreferencesApiModel) = FlagPair(
        firstFlag = from.needChangeEatingGroup,
        secondFlag = from.showChangeEatingGroupPopup,
    )
}
