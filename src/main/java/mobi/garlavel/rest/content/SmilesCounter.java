package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * The smile counters of a content item or a comment after a smile or unsmile was put or removed.
 */
public class SmilesCounter {
	@SerializedName("num_smiles")
	public int numSmiles;
	@SerializedName("num_guest_smiles")
	public int numGuestSmiles;
	@SerializedName("num_unsmiles")
	public int numUnsmiles;
}
