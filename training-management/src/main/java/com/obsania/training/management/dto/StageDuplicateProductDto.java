/*
 * Pairs a stage id with a product id and defines equality on that pair, so instances can be
 * compared, or kept in hash-based collections, by value.
 */
package com.obsania.training.management.dto;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class StageDuplicateProductDto {
	@Setter
	@Getter
	private String stageId;	
	@Setter
	@Getter
	private String productId;
	
	@Override
	public boolean equals(Object o) {
		if(o instanceof StageDuplicateProductDto) {
			StageDuplicateProductDto other = (StageDuplicateProductDto)o;
			// Both fields must match: for example ("S1","P1") equals ("S1","P1") but not
			// ("S1","P2").
			if(stageId.equals(other.stageId)&&Objects.equals(productId, other.productId)) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Summing the two hashes gives equal pairs equal hash codes; a swapped pair such as
		// ("A","B") and ("B","A") shares a hash but stays unequal.
		return stageId.hashCode()+Objects.hashCode(productId);
	}
	
}
