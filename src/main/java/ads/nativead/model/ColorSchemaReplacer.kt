package ads.nativead.model

import ad.creation.WpCreationParams

/**
 * Every placeholder occurrence becomes a quoted name, e.g. ${colorSchema} becomes "dark".
 */
internal class ColorSchemaReplacer(
    val provider: ColorSchemeResolver,
) : (WpCreationParams) -> WpCreationParams {
    // Fills the ${colorSchema} placeholder of the creation HTML with the quoted schema name
    override fun invoke(creation: WpCreationParams): WpCreationParams =
        WpCreationParams.of(
            html =
                creation.html.replace(
                    "\${colorSchema}",
                    "\"${provider.colorSchemaName}\"",
                ),
        )
}
