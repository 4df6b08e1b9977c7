package debug

internal class EnableDebugMode(
    val setDebugModeActive: SetDebugModeActive,
    val getSavedDebugSettings: GetSavedDebugSettings,
    val applyDebugSettings: ApplyDebugSettings,
    val showDebugButton: ShowDebugButton,
)
