// Stand-in for OpenFeint's resource lookup (closed SDK): finds resource ids by name in the context's package.
package com.openfeint.internal;

import android.content.Context;

public class RR {

	public static int layout(String name) {
		return find(name, "layout");
	}

	public static int id(String name) {
		return find(name, "id");
	}

	private static int find(String name, String type) {
		Context ctx = OpenFeintInternal.getInstance().getContext();
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}

}
