// Stand-in for OpenFeint's notification type (closed SDK).
package com.openfeint.api;

public abstract class Notification {

	public enum Category { Achievement }

	public enum Type { Success }

}
