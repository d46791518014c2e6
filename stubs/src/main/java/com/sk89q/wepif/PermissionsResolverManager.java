// Stand-in for WorldEdit's permissions resolver: it grants every player the permissions listed,
// comma-separated, in the system property "permissions".
package com.sk89q.wepif;

import java.util.Arrays;

public class PermissionsResolverManager {
	public boolean hasPermission(String player, String permission) {
		return Arrays.asList(System.getProperty("permissions", "").split(",")).contains(permission);
	}
}
