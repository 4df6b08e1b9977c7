/*
 * Renders the simplified binders settings section in Compose as a headline followed by a main
 * group and an other group. Each group shows a tinted icon-and-title row, a shared subtitle and
 * one card per entry of its category enum. Each entry is turned into card data by its mapper
 * extension and passed to SimplifiedBinderCard. The composables hold no state: text comes from
 * string resources and styling from AppTheme.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.settings.binders.mapper.mainCategoryToCardData
import pl.wp.pocztao2.ui.settings.binders.mapper.otherCategoryToCardData
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer20
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.theme.AppTheme

/**
 * Public entry for the section; the 20dp vertical padding applies above the headline and below the
 * last card, while spacers of 16dp and 20dp separate the headline and the two groups.
 */
@Composable
internal fun SimplifiedBindersSection() {
  Column(
    modifier = Modifier.padding(vertical = 20.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    SectionHeadline()

    Spacer16()

    MainBindersSection()

    Spacer20()

    OtherBindersSection()
  }
}

@Composable
private fun SectionHeadline() {
  Text(
    text = stringResource(R.string.simple_binders_headline),
    style = AppTheme.typography.headline,
    color = AppTheme.colors.text,
  )
}

@Composable
private fun MainBindersSection() {
  Column(
    verticalArrangement = Arrangement.Top,
  ) {
    // The same tint colours both the icon and the title text, so the two groups differ only by the
    // mainBinder and otherBinder colour tokens.
    BindersTitleRow(
      icon = R.drawable.ic_main_outline,
      title = R.string.simple_main_binders_title,
      tint = AppTheme.colors.mainBinder,
    )
    Spacer8()
    // Both groups call this same parameterless subtitle, so they always show identical subtitle
    // text.
    BindersSubtitle()
    Spacer8()
    // spacedBy(4.dp) adds gaps only between cards, so three cards give two 4dp gaps and none at
    // the ends.
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      // Cards appear in enum declaration order, so a new entry adds a card here without changing
      // this loop.
      SimplifiedBindersMainCategory.entries.forEach { category ->
        val data = category.mainCategoryToCardData()
        SimplifiedBinderCard(data = data)
      }
    }
  }
}

@Composable
private fun OtherBindersSection() {
  Column(
    verticalArrangement = Arrangement.Top,
  ) {
    BindersTitleRow(
      icon = R.drawable.ic_binders_other_outline,
      title = R.string.simple_other_binders_title,
      tint = AppTheme.colors.otherBinder,
    )
    Spacer8()
    BindersSubtitle()
    Spacer8()
    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      // Same layout as the main loop, but uses the other-category enum and its own mapper.
      SimplifiedBinderOtherCategory.entries.forEach { category ->
        val data = category.otherCategoryToCardData()
        SimplifiedBinderCard(data = data)
      }
    }
  }
}

@Composable
private fun BindersTitleRow(
  @DrawableRes icon: Int,
  @StringRes title: Int,
  tint: Color,
) {
  Row(
    horizontalArrangement = Arrangement.Start,
  ) {
    // The content description is one generic string for every group rather than the group title.
    Icon(
      painter = painterResource(icon),
      contentDescription = stringResource(R.string.binder_icon_content_description),
      modifier = Modifier.size(20.dp),
      tint = tint,
    )
    Spacer8()

    Text(
      text = stringResource(title),
      color = tint,
      style = AppTheme.typography.title,
    )
  }
}

@Composable
private fun BindersSubtitle() {
  Text(
    text = stringResource(R.string.simple_binders_subtitle),
    style = AppTheme.typography.subtitle,
    color = AppTheme.colors.text,
  )
}
