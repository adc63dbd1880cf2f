/*
 * Renders a paywall screen with two parts: a scrollable upper block (title, medal image and three
 * check-marked benefit lines) and a bottom block that stays in place (price line, pay button,
 * close button and terms caption). ProductPaymentContent lays everything out and passes every user
 * action outward through its callbacks. It holds no state of its own apart from the scroll
 * position. TermsText builds the two-link legal caption and forwards taps with their character
 * offset, and InfoItem draws one benefit row. The loading flag disables both buttons together.
 */
package app.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.billing.model.Product
import com.veltelio.uniwell.R
import app.clickable.spacerHeight
import app.clickable.spacerWidth
import app.pricing.SubscriptionPrice
import app.ui2.formatFloat
import theme.ThemeAccessors

/**
 * The caller supplies the product, the loading flag and every reaction. When product is null the
 * price line is left out entirely, but the buttons and terms caption still show.
 */
@Composable
fun ProductPaymentContent(
    product: Product?,
    loading: Boolean,
    onPayButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onPoliceClick: (AnnotatedString, Int) -> Unit,
) {
    // Both buttons share this flag, so while loading neither pay nor close can be tapped.
    val enabled = loading.not()

    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this scrolling column all the height left after the bottom block is
        // measured. That keeps the price, buttons and terms fixed at the bottom while only the
        // upper content scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            spacerHeight(54.dp)

            Text(
                text = stringResource(R.string.payment_screen_title),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessors.currentColors.brand.text,
                textAlign = TextAlign.Center,
                style = ThemeAccessors.currentTypography.titleStyle
            )
            Text(
                text = stringResource(R.string.payment_screen_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeAccessors.currentColors.brand.text,
                textAlign = TextAlign.Center,
                style = ThemeAccessors.currentTypography.titleStyle
            )

            spacerHeight(4.dp)

            Image(
                painter = painterResource(R.drawable.img_pro_medal),
                contentDescription = null,
                modifier = Modifier.size(270.dp, 260.dp),
                contentScale = ContentScale.Crop
            )
            spacerHeight(32.dp)
            InfoItem(stringResource(R.string.payment_screen_text1))
            spacerHeight(12.dp)
            InfoItem(stringResource(R.string.payment_screen_text2))
            spacerHeight(12.dp)
            InfoItem(stringResource(R.string.payment_screen_text3))
        }

        spacerHeight(16.dp)

        // heightIn keeps this block at least 56dp tall even when its content is shorter.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp)
        ) {
            product?.let {
                // Instance is created but not used further
                SubscriptionPrice(it)
                val resources = context.resources
                val period = it.duration
                // Stays empty when the product has no duration or an unlisted period, so a
                // recurring charge then shows only " / " after the price.
                var periodText = ""
                if (period != null) {
                    // The count chooses the plural form. For example, amount 3 with Month selects
                    // the form for 3 from plurals_month.
                    val periodCount = period.amount.toInt()
                    periodText = when (period.period) {
                        Product.BillingPeriod.Day -> {
                            resources.getQuantityString(R.plurals.plurals_day, periodCount)
                        }
                        Product.BillingPeriod.Week -> {
                            resources.getQuantityString(R.plurals.plurals_week, periodCount)
                        }
                        Product.BillingPeriod.Month -> {
                            resources.getQuantityString(R.plurals.plurals_month, periodCount)
                        }
                        Product.BillingPeriod.Year -> {
                            resources.getQuantityString(R.plurals.plurals_year, periodCount)
                        }
                        else -> ""
                    }

                    // Only counts other than one get a numeric prefix. A 1-month period shows just
                    // the plural word, while 3 months becomes "3 " followed by the plural word.
                    if (periodCount != 1) {
                        periodText = "$periodCount $periodText"
                    }
                }

                // The price line is the currency code, a space, then the price formatted by
                // formatFloat with 2 as its argument.
                val details = it.productDetails?.priceDetails
                var priceText: String? = null
                if (details != null) {
                    val price = details.price.formatFloat(2)
                    priceText = "${details.currencyCode} $price"
                }

                Text(
                    text = buildAnnotatedString {
                        // The price part keeps the Text's gray color; only the separator and the
                        // period suffix below take the accent color.
                        append(priceText)
                        withStyle(style = SpanStyle(color = ThemeAccessors.currentColors.brand.accent)) {
                            append(" / ")
                            // One-time purchases show the "once" string instead of a period, so
                            // periodText is ignored for them.
                            if (it.chargeType == Product.ChargeType.OneTimePayment) {
                                append(stringResource(R.string.once))
                            } else {
                                append(periodText)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeAccessors.currentColors.base.gray,
                    textAlign = TextAlign.Center,
                    style = ThemeAccessors.currentTypography.body1Text
                )
            }

            spacerHeight(24.dp)
            // The pay button shows a leading gift icon. When disabled, its background switches to
            // white at 30% alpha.
            TextButton(
                enabled = enabled,
                textButton = stringResource(R.string.enter),
                backgroundColor = ThemeAccessors.currentColors.brand.primary,
                textColor = ThemeAccessors.currentColors.base.white,
                disabledBackgroundColor = ThemeAccessors.currentColors.base.white.copy(alpha = 0.3f),
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                        tint = ThemeAccessors.currentColors.base.white
                    )
                },
                onClick = onPayButtonClick
            )

            spacerHeight(8.dp)

            TextButton(
                enabled = enabled,
                textButton = stringResource(R.string.close),
                backgroundColor = ThemeAccessors.currentColors.base.white,
                textColor = ThemeAccessors.currentColors.base.black,
                textStyle = ThemeAccessors.currentTypography.buttonBig,
                onClick = onCloseButtonClick
            )

            spacerHeight(20.dp)

            TermsText(onPoliceClick)

            spacerHeight(16.dp)
        }

    }
}

/**
 * Builds the legal caption: connecting words use the secondary brand color, and two white segments
 * carry string annotations tagged "tnc" and "pp". A tap reports the whole text plus the tapped
 * character offset to onPoliceClick.
 */
@Composable
fun TermsText(onPoliceClick: (AnnotatedString, Int) -> Unit) {
    val text = buildAnnotatedString {
        withStyle(style = SpanStyle(color = ThemeAccessors.currentColors.brand.secondary)) {
            append(stringResource(R.string.by_proceeding))
        }
        append(" ")
        withStyle(style = SpanStyle(color = ThemeAccessors.currentColors.base.white)) {
            // The annotation is pushed inside withStyle. withStyle's closing pop unwinds
            // everything pushed after its style, so this annotation covers exactly the tnc string
            // and no later text. The same holds for the "pp" annotation below.
            pushStringAnnotation(tag = "tnc", annotation = "tnc")
            append(stringResource(R.string.tnc))
        }
        append(" ")
        withStyle(style = SpanStyle(color = ThemeAccessors.currentColors.brand.secondary)) {
            append(stringResource(R.string.and))
        }
        // The line break puts the privacy-policy link at the start of the second caption line.
        append("\n")
        withStyle(style = SpanStyle(color = ThemeAccessors.currentColors.base.white)) {
            pushStringAnnotation(tag = "pp", annotation = "pp")
            append(stringResource(R.string.pp))
        }
        append(" ")
        withStyle(style = SpanStyle(color = ThemeAccessors.currentColors.brand.secondary)) {
            append(stringResource(R.string.this_text))
        }
    }

    ClickableText(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = ThemeAccessors.currentTypography.captionStyle.copy(textAlign = TextAlign.Center),
        onClick = { offset ->
            onPoliceClick(text, offset)
        }
    )
}

/**
 * One benefit row: a 16dp check icon, an 8dp gap, then the text filling the remaining width,
 * vertically centred against the icon.
 */
@Composable
fun InfoItem(text: String) {
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Crop
        )
        spacerWidth(8.dp)
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessors.currentColors.brand.text,
            style = ThemeAccessors.currentTypography.body2Text
        )
    }
}
