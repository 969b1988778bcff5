// Stand-in for TaurusX's ad error.
package com.taurusx.ads.core.api.listener;

public class AdError {
}
