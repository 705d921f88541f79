// Stand-in for the host's field-to-column binding.
package com.fr.data.dao;

public abstract class FieldColumnMapper {
    String fieldName;
    String definition;
}
