/*
 * Builds raw SQL text that lists rows of Product_View_Get_List_Product and counts them. Both
 * methods apply the same optional filter, so a page of rows and its total match. Lombok supplies
 * the accessors, constructors and toString.
 */
package com.obsania.resource.management.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ProductListingDto {
	private String productId;
	private String productName;
	/**
	 * The LIKE pair is added only when productId and productName are both non-empty. The text of
	 * productId is then matched as a substring against MaSP and TenSP; in any other case the query
	 * selects the whole view.
	 */
	public String filterBuilder() {
		StringBuilder sql = new StringBuilder("SELECT * from Product_View_Get_List_Product WHERE 1 = 1 ");
		if (this.productId != null && !this.productId.isEmpty() && this.productName !=null && !this.productName.isEmpty()) {
			sql.append(" AND MaSP LIKE N'%" + escapeSql(this.productId) + "%' "); 
			sql.append(" OR TenSP LIKE N'%" + escapeSql(this.productId) + "%' ");
		}
		return sql.toString();
	}
	public String filterCountBuilder() {
		// Builds the same condition as filterBuilder, so a change to one must be made in the
		// other.
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) From Product_View_Get_List_Product WHERE 1 = 1 ");
		if (this.productId != null && !this.productId.isEmpty() && this.productName != null && !this.productName.isEmpty()) {
			sql.append(" AND MaSP LIKE N'%" + escapeSql(this.productId) + "%' ");
			sql.append(" OR TenSP LIKE N'%" + escapeSql(this.productId) + "%' ");
		}
		return sql.toString();
	}

	// Doubles single quotes so the value cannot break out of the SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}
}
