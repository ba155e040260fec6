package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.international.domain.RegionCode;

/**
 * The region the app works in, as the server identified it or the user chose it.
 */
public class Region implements java.io.Serializable {
	@SerializedName("region")
	public RegionCode regionCode;
	@SerializedName("set_by_user")
	public boolean setByUser;

	public Region() {
	}

	public Region(RegionCode regionCode) {
		this.regionCode = regionCode;
	}

	public RegionCode getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(RegionCode regionCode) {
		this.regionCode = regionCode;
	}

	public boolean isSetByUser() {
		return setByUser;
	}

	public void setSetByUser(boolean setByUser) {
		this.setByUser = setByUser;
	}

	/**
	 * The country name of the region in the language of the app's current locale.
	 */
	public String getRegionName(android.content.Context context) {
		String code = regionCode == null ? "" : regionCode.getBackendValue();
		return new java.util.Locale("", code).getDisplayCountry(context.getResources().getConfiguration().getLocales().get(0));
	}

	@Override
	public String toString() {
		return "Region{" + regionCode + (setByUser ? ", set by user}" : "}");
	}
}
