/*
 * Draws a bordered, flat card for one delivery taken from the home state: the company logo on top,
 * then a row with the deliverer's name, the number of days left to pick the parcel up, and a QR
 * code image. The public entry point passes single fields of the delivery to private column
 * composables. The day count comes from the formatter in the LocalFlashcardFormatter composition
 * local, which is read during composition.
 */
package pl.wp.ui_home.components.flashcards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.LocalFlashcardFormatter
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.pluralStringResource
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.R as SharedR

@Composable
fun DeliveryFlashcard(deliveryInfo: HomeState.Conversation.Flashcard.DeliveryFlashcard, modifier: Modifier = Modifier) {
    // The card gets its own modifier that carries only the test tag. The caller's modifier goes to
    // the inner Column, so any size or padding it adds applies inside the border.
    Card(
        modifier = Modifier.testTag("DeliveryFlashcard"),
        shape = AppTheme.shapes.card,
        colors =
            CardDefaults.cardColors(
                containerColor = AppTheme.colors.cardBackground
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp
            ),
        border = BorderStroke(1.dp, AppTheme.colors.border)
    ) {
        // The padding is uneven: 12dp at the start and 8dp on the other three sides.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    )
        ) {
            CompanyLogo(deliveryInfo.logoUrl, deliveryInfo.companyName, Modifier.size(40.dp))
            Spacer8()
            // SpaceBetween puts the name column at the start and the QR code at the end. The
            // deadline column sits in the space between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DelivererInfoColumn(deliveryInfo.companyName)
                PickUpDeadlineInfoColumn(deliveryInfo.pickUpDeadline)
                QrCodeImage(deliveryInfo.qrCodeUrl)
            }
        }
    }
}

/**
 * A secondary-coloured label sits above the company name in the primary text colour.
 */
@Composable
private fun DelivererInfoColumn(companyName: String) {
    Column {
        Text(
            text = stringResource(R.string.deliverer_label),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.label
        )
        Text(
            text = companyName,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The raw deadline value goes to formatter.daysUntil, which turns it into the whole-number day
 * count shown below.
 */
@Composable
private fun PickUpDeadlineInfoColumn(deadline: Long) {
    val formatter = LocalFlashcardFormatter.current
    val daysUntil = formatter.daysUntil(deadline)
    Column {
        Text(
            text = stringResource(R.string.pick_up_deadline_label),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.label
        )
        // The same count both picks the plural form and fills its placeholder. For example,
        // daysUntil = 1 selects the singular form, and 3 selects a plural form with "3" inserted.
        Text(
            text = pluralStringResource(R.plurals.days_count, daysUntil, arrayOf(daysUntil)),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The image is 50dp. While it loads, the QR vector icon is shown. If loading fails, the shared
 * placeholder image replaces it, so a failed load looks different from one that is still loading.
 */
@Composable
fun QrCodeImage(qrCodeUrl: String?) {
    AsyncImage(
        model = qrCodeUrl,
        contentDescription = stringResource(R.string.qr_code_content_description),
        modifier = Modifier.size(50.dp),
        placeholder = rememberVectorPainter(Icons.Filled.QrCode),
        error = painterResource(SharedR.drawable.placeholder_image)
    )
}
