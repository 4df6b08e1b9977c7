/*
 * Renders an invoice summary as a flat, outlined card. The top row holds the company logo and an
 * action button pushed to the right edge. The bottom row splits the width evenly between the
 * formatted amount and the payment date. Taps on the card body and on the button go to separate
 * callbacks. Both the amount and date text come from the formatter that LocalFlashcardFormatter
 * supplies at this point in the composition.
 */
package pl.wp.ui_home.components.flashcards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.LocalFlashcardFormatter
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun InvoiceFlashcard(
    invoiceInfo: HomeState.Conversation.Flashcard.InvoiceFlashcard,
    modifier: Modifier = Modifier,
    onPrimaryAction: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The card builds its own Modifier for the test tag and click handling. The caller's modifier
    // goes to the inner Column instead, so it shapes the content inside the border rather than the
    // card itself.
    Card(
        modifier =
            Modifier
                .testTag("InvoiceFlashcard")
                .clickable(role = Role.Button, onClick = onClick),
        elevation = CardDefaults.cardElevation(0.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
        shape = AppTheme.shapes.medium,
        border = BorderStroke(1.dp, AppTheme.colors.outline),
    ) {
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CompanyLogo(
                    companyName = invoiceInfo.companyName,
                    logoUrl = invoiceInfo.companyLogoUrl,
                    modifier = Modifier.size(40.dp),
                )
                // The weighted spacer takes all width left over after the 40 dp logo and the
                // button, which pushes the button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The button reports to onPrimaryAction, while taps elsewhere on the card reach
                // onClick through the card's clickable modifier.
                PrimaryButton(stringResource(R.string.invoice_flashcard_action), onClick = onPrimaryAction)
            }
            Spacer8()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Equal weights give each column half the row width, so a long amount wraps within
                // its half instead of crowding out the date.
                AmountInfoColumn(amount = invoiceInfo.amount, modifier = Modifier.weight(1f))
                PaymentDateInfoColumn(paymentDate = invoiceInfo.paymentDate, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Shows a caption label above the amount. Any rounding, grouping or symbols come from the
 * formatter's formatAmount, not from this function.
 */
@Composable
private fun AmountInfoColumn(
    amount: BigDecimal,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.invoice_amount_label),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        Text(
            text = LocalFlashcardFormatter.current.formatAmount(amount),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
        )
    }
}

/**
 * Uses the same layout as AmountInfoColumn. The raw Long paymentDate becomes display text only
 * through formatDate.
 */
@Composable
private fun PaymentDateInfoColumn(
    paymentDate: Long,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.invoice_payment_date_label),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        Text(
            text = LocalFlashcardFormatter.current.formatDate(paymentDate),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
        )
    }
}
