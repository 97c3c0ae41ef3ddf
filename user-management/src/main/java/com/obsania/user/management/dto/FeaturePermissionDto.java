/*
 * Pairs a feature name with read and write values that are held as strings rather than booleans.
 * Lombok generates the constructors, getters, setters and toString.
 */
package com.obsania.user.management.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class FeaturePermissionDto implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private String featureName;
	private String read;
	private String write;
}
