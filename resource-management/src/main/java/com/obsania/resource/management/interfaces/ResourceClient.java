/*
 * Declares the calls this service makes to the resource-management service through Spring Cloud
 * OpenFeign, which builds the HTTP client from these annotations at runtime. Each method sends a
 * GET request whose path variables and query parameters come from the annotated arguments. The
 * response body is decoded into the declared return type. Timeouts come from
 * ResourceFeignConfiguration, so a call that runs past its limit ends with an error instead of
 * waiting.
 */
package com.obsania.resource.management.interfaces;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.dto.PageDto;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.resource.management.config.ResourceFeignConfiguration;
import com.obsania.resource.management.dto.ProductListingDto;
import com.obsania.resource.management.dto.StaffCourseDto;
import com.obsania.resource.management.dto.StaffDto;
import com.obsania.resource.management.dto.StaffRatingListDto;
import com.obsania.resource.management.dto.StaffReportGeneralDto;

import java.io.IOException;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "resource-management", configuration = ResourceFeignConfiguration.class)
public interface ResourceClient {

    /**
     * Filters the staff list. filter is required, while the declared defaults for the other
     * parameters are page 0, size 10, sorted by MaNV in DESC order.
     */
    @GetMapping(value = "/resource-management/staff", produces = MediaType.APPLICATION_JSON_VALUE)
    ApiResponse<PageDto<StaffDto>> filterStaffs(
            @RequestParam("filter") String filter,
            @RequestParam(value = "page", required = false, defaultValue = "0") int page,
            @RequestParam(value = "size", required = false, defaultValue = "10") int size,
            @RequestParam(value = "sortBy", required = false, defaultValue = "MaNV") String sortBy,
            @RequestParam(value = "sortOrder", required = false, defaultValue = "DESC") String sortOrder)
            throws JsonParseException, JsonMappingException, SviException, IOException;

  /**
   * Takes no arguments and returns the staff identifiers as plain strings.
   */
  @GetMapping(value = "/resource-management/staff/client/get-ids", produces = MediaType.APPLICATION_JSON_VALUE)
  public List<String> getIdsOfAllStaffForClient();

    /**
     * Returns StaffCourseDto entries from the add-listing path. filter must be supplied, while
     * listEmployee may be left out.
     */
    @GetMapping(value = "/resource-management/staff/client/add-listing", produces = MediaType.APPLICATION_JSON_VALUE)
    public List<StaffCourseDto> getIdsOfAllStaffWithCourseForClient(@RequestParam(value = "filter") String filter,
            @RequestParam(value = "listEmployee", required = false) List<String> listEmployee);

  /**
   * The staffId argument fills the {staffId} segment of the path.
   */
  @GetMapping(value = "/resource-management/staff/client/{staffId}", produces = MediaType.APPLICATION_JSON_VALUE)
  public StaffReportGeneralDto getStaffByStaffId(@PathVariable(name = "staffId") String staffId);

  /**
   * The path keeps its trailing slash, and listEmployee is optional.
   */
  @GetMapping(value = "/resource-management/staff/client/staff-rating-listing/", produces = MediaType.APPLICATION_JSON_VALUE)
  public List<StaffRatingListDto> getStaffsRatingListingForClient(
          @RequestParam(value = "listEmployee", required = false) List<String> listEmployee);

    /**
     * The body comes back as a raw String and the caller does any parsing, unlike getProductInfo,
     * which decodes a response for a productId into ProductListingDto.
     */
    @GetMapping(value = "/resource-management/product/client/{productId}", produces = MediaType.APPLICATION_JSON_VALUE)
    public String findProduct(@PathVariable(name = "productId") String productId);

    @GetMapping(value = "/resource-management/product/client/get-info/{productId}", produces = MediaType.APPLICATION_JSON_VALUE)
    public ProductListingDto getProductInfo(@PathVariable(name = "productId") String productId);

    /**
     * Returns the department for the staffId in the path as a plain String.
     */
    @GetMapping(value = "/resource-management/staff/client/staff-deparment/{staffId}", produces = MediaType.APPLICATION_JSON_VALUE)
    public String getDepartmentOfStaffForClient(@PathVariable(name = "staffId") String staffId);
}
