/*
 * Empty base type for objects kept in ServiceLocator; marked deprecated.
 */
package com.obdarex.robinso.service;

@Deprecated
public class Service {

}
