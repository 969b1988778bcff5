// Stand-in for a TaurusX line item.
package com.taurusx.ads.core.api.model;

public interface ILineItem {
}
