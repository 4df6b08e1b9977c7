/*
 * Shows a company's logo, loaded from a URL by Coil and clipped to the theme's logo shape.
 */
package pl.wp.ui_home.components.flashcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImage
import pl.wp.ui_home.R
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.R as SharedR

@Composable
internal fun CompanyLogo(logoUrl: String?, companyName: String, modifier: Modifier = Modifier) {
    // The shared placeholder image appears while the logo loads and again if loading fails. The
    // content description includes the company name so screen readers can tell logos apart.
    AsyncImage(
        model = logoUrl,
        contentDescription = stringResource(R.string.company_logo_content_description, companyName),
        modifier = modifier
            .clip(AppTheme.shapes.logo),
        placeholder = painterResource(SharedR.drawable.placeholder_image),
        error = painterResource(SharedR.drawable.placeholder_image)
    )
}
