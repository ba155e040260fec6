package ads;

import pager.PagerManager;
import app.region.RegionPreferences;
import zip.ZipCodeStore;

public final class ZipProvider implements yz.c_2<ZipCodeStore> {

    /**
     * AppModule builds the zip code store from PagerManager and RegionPreferences.
     */
    public static ZipCodeStore provideZip(AppModule module, PagerManager page, RegionPreferences prefs) {
        return yz.e_2.d(module.provideZip(page, prefs));
    }
}
