/*
 * Scopes a Bean annotation may declare; SINGLETON is its default.
 */
package com.nornevel.di;

public enum BeanScope{
    SINGLETON,LOCAL;
}
