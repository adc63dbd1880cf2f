/*
 * Maps an optional IconRes value to an Android drawable resource id with one exhaustive when, so
 * each enum case needs its own branch.
 */
package altetor.icons

import app.model3.IconRes
import com.veltelio.uniwell.R

fun getAlteTorIconRes(iconRes: IconRes?): Int {
    return when (iconRes) {
        IconRes.Male -> R.drawable.ic_male_eating_type
        IconRes.Female -> R.drawable.ic_female_eating_type
        IconRes.EatLate -> R.drawable.ic_eat_late_eating_type
        IconRes.IceCream -> R.drawable.ic_ice_cream_eating_type
        IconRes.SoftDrink -> R.drawable.ic_soft_drink
        IconRes.Cocktail -> R.drawable.ic_cocktail_eating_type
        IconRes.Salt -> R.drawable.ic_salt
        IconRes.Sad -> R.drawable.ic_sad_eating_type
        IconRes.Neutral -> R.drawable.ic_neutral_eating_type
        IconRes.Happy -> R.drawable.ic_happy_eating_type
        // Unknown and a null argument both return 0, which is not a valid Android resource id, so
        // 0 stands for no icon.
        IconRes.Unknown, null -> 0
    }
}
