/*
 * Declares a descriptor type whose createDescriptor returns another PropertyDescriptorFactory.
 */
package app.descriptor;

import B5.m_2;

import T6.E_2;

import java.util.List;

public interface PropertyDescriptorFactory extends d6.b_2 {

   PropertyDescriptorFactory createDescriptor(E_2 type, List typeParams, E_2 receiverType, m_2 annotations);
}
