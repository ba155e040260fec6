package mobi.garlavel.rest.content;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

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
	 * The region's country name in the language of the app's locale, e.g. "United States"; the
	 * backend code itself where the platform knows no name for it.
	 */
	public String getRegionName(Context context) {
		String code = regionCode == null ? RegionCode.UNKNOWN.getBackendValue() : regionCode.getBackendValue();
		return new Locale("", code).getDisplayCountry(context.getResources().getConfiguration().locale);
	}

	@Override
	public String toString() {
		return "Region{" + regionCode + (setByUser ? ", set by user}" : "}");
	}
}
