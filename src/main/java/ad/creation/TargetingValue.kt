package ad.creation

// Ad request targeting can be a single string or a list of strings.
sealed class TargetingValue
