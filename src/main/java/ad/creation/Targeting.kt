/*
 * Wraps the targeting map, which is read from JSON by TargetingSerializer. Equality needs the
 * exact same class and an equal map.
 */
package ad.creation

import kotlinx.serialization.Serializable

@Serializable(with = TargetingSerializer::class)
class Targeting(val data: Map<String, TargetingValue>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		
		other as Targeting
		
		return data == other.data
	}
	
	override fun hashCode(): Int {
		return data.hashCode()
	}
}
