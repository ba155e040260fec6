package mobi.garlavel.gallery.items.elements.phone.model

import mobi.garlavel.util.mapper.EnumMapper

/**
 * Makes the PhoneState stored under a name; an unknown name throws IllegalArgumentException.
 */
class PhoneStateEnumCreator : EnumMapper.EnumCreator<PhoneState> {

    override fun create(enumName: String): PhoneState = PhoneState.valueOf(enumName)
}
