/* Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), which is not served: only the members the code calls. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
