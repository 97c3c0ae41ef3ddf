/*
 * Holds only an object's id and name, as a plain Lombok bean that extends no base class.
 */
package com.obsania.data.ingestion.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Setter
public class ObjectCourseDto {

	private static final long serialVersionUID = 1L;
	private String objectId;
	private String objectName;
	
}
