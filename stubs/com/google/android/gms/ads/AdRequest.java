/* Stand-in for the Google Mobile Ads request, which no registry here serves: it carries nothing and no ad is ever loaded. */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		/**
		 * Carries none of the settings, unlike the real request.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
