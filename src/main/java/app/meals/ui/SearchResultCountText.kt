/*
 * Shows a full-width header saying how many results a search returned. The header uses a plural
 * string chosen by count and formatted with the count and the query. It is drawn on the base
 * background colour, with less bottom padding than top padding.
 */
package app.meals.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

@Composable
fun SearchResultCountText(
    count: Int,
    searchQuery: String,
) {
    // count is passed twice: the first selects the plural form, the second is the first format
    // argument, followed by searchQuery.
    val quantityString = pluralStringResource(
        R.plurals.common_search_result,
        count,
        count,
        searchQuery
    )
    Text(
        text = quantityString,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.base.background, RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        color = AppTheme.colors.base.textPrimary,
        style = AppTheme.typography.subtitle,
    )
}
