/*
 * Holds a user's first name, last name and advert identifier, compared by all three fields.
 */
package pl.wp.domain.data.model

class Profile(
    val firstName: String,
    val lastName: String,
    val advertId: AdvertId
) {
    override fun equals(other: Any?): Boolean = other is Profile &&
        this.firstName == other.firstName &&
        this.lastName == other.lastName &&
        this.advertId == other.advertId

    /**
     * Combines the three hashes with the 31 multiplier, field for field as equals compares them.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + advertId.hashCode()
        return result
    }

    /**
     * Every field is masked, so printing a Profile shows no names or identifier.
     */
    override fun toString(): String =
        "Profile(firstName='***', lastName='***', advertId='***')"
}
