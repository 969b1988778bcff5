/*
 * Reads the three mediation ad unit ids and the billing key from manifest metadata once, when the
 * class first loads.
 */
package com.fenvabex.libmoduoversea;

import com.fenvabex.utils.MetaDataUtils;

public class MEDAdsId {
    public static String MED_BANNERID = MetaDataUtils.getValueCaseToString("modu_mediation_bannerid");
    public static String MED_INTERID = MetaDataUtils.getValueCaseToString("modu_mediation_interid");
    public static String MED_VIDEOID = MetaDataUtils.getValueCaseToString("modu_mediation_videoid");
    public static String GOOGLE_IAB_SIGNATURE_BASE64 = MetaDataUtils.getValueCaseToString("GOOGLE_IAB_SIGNATURE_BASE64");
}
