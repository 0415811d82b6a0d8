/*
 * Carries the result of an update check: version text, a description, a download URL and an
 * integer flag that is read as a boolean.
 */
package com.belnetix.model;

public class AppVersion {
	private String versionString;
	private String versionDescription;
	private int hasNewVersion;
	private String url;
	public String getUrl() {
		return url;
	}
	public String getVersionDescription() {
		return versionDescription;
	}
	public String getVersionString() {
		return versionString;
	}
	
	public boolean hasNewVersion(){
		// Only the value 1 counts as a new version; 0, 2 or any other integer reads as false.
		return hasNewVersion == 1 ? true : false;
	}
	
	public void setHasNewVersion(int hasNewVersion) {
		this.hasNewVersion = hasNewVersion;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersionDescription(String versionDescription) {
		this.versionDescription = versionDescription;
	}
	public void setVersionString(String versionString) {
		this.versionString = versionString;
	}
	
}
