package ads;

import co.milavia.bricks.ads.in_house_mediation.InHouseMediator;
import mediation.MediationSettings;

public final class InHouseMediationProvider implements yz.c_2<InHouseMediator> {

    /**
     * The mediator is built from MediationSettings resolved here, not deferred through xz.a_2.
     */
    public static InHouseMediator provideInHouseMediation(ApiModule module, MediationSettings mediationSettings) {
        return yz.e_2.d(module.provideInHouseMediation(mediationSettings));
    }
}
