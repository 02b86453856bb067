/*
 * Common serializable supertype for beans; each subclass declares its own serialVersionUID.
 */
package com.allen.libraries.views.base;

import java.io.Serializable;

public abstract class BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
}
