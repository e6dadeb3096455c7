/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.vallalia.lvtu.instant;

interface RequestTag {

}
